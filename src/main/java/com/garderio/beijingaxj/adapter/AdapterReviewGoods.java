/*
 * Shows a list of ReviewModel goods, one row per item with name, a category/color/size line,
 * price, image, a check box and the bz edit text, and reports what the user does back through
 * DataListener instead of storing it. Ticking calls isxz(position, 1) and shows bz; unticking
 * calls isxz(position, 0) and hides it. Each text change in bz calls beizhu with the full text.
 * Every bind resets the check box and hides bz, so the adapter keeps no copy of ticks or typed
 * text. setAdapterReviewGoods must be called before any click or edit, because both paths call
 * mDataListener directly.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ReviewModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

//待审核商品
public class AdapterReviewGoods extends RecyclerView.Adapter<AdapterReviewGoods.ViewHolder> {
    Context mContext;
    /**
     * Rows are read by position, and getItemCount returns this list's size, so any change to it
     * must be followed by a notify call.
     */
    List<ReviewModel> mList;
    /**
     * Receives tick and text events; it stays null until setAdapterReviewGoods is called.
     */
    DataListener mDataListener;

    public AdapterReviewGoods(List<ReviewModel> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setAdapterReviewGoods(DataListener dataListener) {
        mDataListener = dataListener;
    }

    @NonNull
    @Override
    public AdapterReviewGoods.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so its root layout params are not taken from the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_review, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterReviewGoods.ViewHolder holder, int position) {
        ReviewModel model = mList.get(position);
        // Prefixing an empty string makes a null name show as the text "null" rather than passing
        // null to setText.
        holder.title.setText("" + model.getGoods_name());
        // Example: category A, color 3 and size M give "A  颜色: 3  尺码: M".
        holder.color_size.setText(model.getCategory_name() + "  颜色: " + model.getColor_num() + "  尺码: " + model.getSize());
        holder.price.setText("₩  " + model.getPrice());
        // The remark box starts hidden and the check box unticked on every bind; only a click that
        // leaves the check box checked shows it again.
        holder.bz.setVisibility(View.GONE);
        holder.check.setChecked(false);
        GlideUtils.loadImageViewCache(model.getShow_img(), holder.image);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state here.
                if (holder.check.isChecked()) {
                    holder.bz.setVisibility(View.VISIBLE);
                    mDataListener.isxz(position, 1);
                } else {
                    holder.bz.setVisibility(View.GONE);
                    mDataListener.isxz(position, 0);
                }
            }
        });
        // afterTextChanged sends the whole current remark text, keyed by the position captured at
        // bind time; the watcher of the holder's previous bind is removed first.
        holder.bz.removeTextChangedListener(holder.watcher);
        // The watcher is stored in the holder so the next bind of this holder can remove it.
        // Without that, one recycled holder would fire watchers for several old positions.
        holder.bz.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change sends the complete string, not a delta, so the receiver gets the
                // whole current value every time.
                mDataListener.beizhu(position, s.toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, color_size, price;
        ImageView image;
        EditText bz;
        CheckBox check;
        /**
         * This is the watcher added by the latest bind, and it is null before the holder's first
         * bind.
         */
        TextWatcher watcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            color_size = itemView.findViewById(R.id.color_size);
            price = itemView.findViewById(R.id.price);
            check = itemView.findViewById(R.id.check);
            bz = itemView.findViewById(R.id.bz);
        }
    }

    /**
     * Both callbacks get the bind-time adapter position. beizhu gets the full text, and isxz gets
     * 1 for ticked and 0 for unticked.
     */
    public interface DataListener {
        void beizhu(int position, String s);

        void isxz(int position, int xz);
    }
}
