/*
 * Binds each FindReplyInfo into a reply row: circular-default avatar from tx, name, time, nr
 * inside the reply label, and tzmc as the body text.
 */
package com.garderio.beijingaxj.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.FindReplyInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterFindReply  extends BaseQuickAdapter<FindReplyInfo, BaseViewHolder> {

    public AdapterFindReply(List<FindReplyInfo> data) {
        super(R.layout.adapter_find_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindReplyInfo item) {
        GlideUtils.loadImageViewLodingCi(item.getTx(),(ImageView) helper.getView(R.id.iv_head),R.mipmap.img_default_avatar_circle);

        // zt must be non-null; "Y" picks the first tag text and any other value picks the second.
        helper.setText(R.id.tv_name,item.getHfrmc()).setText(R.id.tv_time,item.getCjsj()).setText(R.id.tv_reply_to,"回复【"+item.getNr()+"】").setText(R.id.tv_reply_content,item.getTzmc()).setText(R.id.tv_tag,item.getZt().equals("Y")?"已读":"未读");
    }
}
