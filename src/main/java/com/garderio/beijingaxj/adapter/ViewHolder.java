/*
 * Caches an inflated list item and its child views. get inflates a new holder when convertView is
 * null, or otherwise takes back the holder stored in that view's tag. getView remembers each child
 * lookup by id.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder
{
	//存储每一个Item中dom元素View的数据结构
	private final SparseArray<View> mViews;
	//getView()中的View
	private View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId)
	{
		//初始化当前元素集合
		this.mViews = new SparseArray<>();
		//初始化当前Item元素
		this.mConvertView = LayoutInflater.from(context).inflate(layoutId,parent,false);
		//将当前ViewHolder跟随View一起设置给Tag
		mConvertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId)
	{
		//getView中不存在convertView时，初始化convertview||同时初始化ViewHolder
		if (convertView == null)
		{
			return new ViewHolder(context,parent,layoutId);
		}
		// The convertView must come from this class; a different tag fails the cast and a missing
		// tag returns null.
		return (ViewHolder) convertView.getTag();
	}

	/**
	 * 通过viewId获取控件
	 */
	public <T extends View> T getView(int viewId)
	{
		View view = mViews.get(viewId);
		if(view == null)
		{
			view = mConvertView.findViewById(viewId);
			// A missing id stores null, so each later call repeats the lookup.
			mViews.put(viewId, view);
		}
		return (T)view;
	}

	public View getConvertView()
	{
		return mConvertView;
	}

}
