/*
 * Shows a HongBaoMessage1Bean as a left-side chat row in a multi-type RecyclerView list.
 * onCreateViewHolder inflates chat_text_left_view, and the holder looks up the avatar, name and
 * content views once. onBindViewHolder then fills those views for each item and loads the value
 * from getTouxiang into the avatar through Glide.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HongBaoMessage1Bean;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.RoundedImageView;

/**
 * 聊天页面左侧显示的布局
 *
 */
public class HongBaoMessageViewBinder extends me.drakeet.multitype.u19c3<HongBaoMessage1Bean, HongBaoMessageViewBinder.LeftMessageViewHolder> {

    /**
     * 创建布局
     */
    @NonNull
    @Override
    protected LeftMessageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent gives the row its layout params, and false leaves attaching the row to
        // the RecyclerView.
        View root = inflater.inflate(R.layout.chat_text_left_view, parent, false);
        return new LeftMessageViewHolder(root);
    }

    /**
     * 绑定数据到布局里面
     */
    @Override
    protected void onBindViewHolder(@NonNull LeftMessageViewHolder holder, @NonNull HongBaoMessage1Bean item) {
        // Glide is tied to the avatar's context, and into() on a recycled holder replaces any
        // earlier load still pending for that view.
        Glide.with(holder.avatar.getContext()).load(item.getTouxiang()).into(holder.avatar);
        holder.nameView.setText(item.getName());
        holder.contentView.setText(item.getMsg());
    }

    /**
     * 数据和View绑定管理内部提供了一个View.ViewHolder
     */
    static class LeftMessageViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;//头像view
        TextView nameView;//聊天内容名字
        TextView contentView;//聊天内容

        /**
         * Views are looked up once per holder, not on every bind. If an id is missing from the
         * layout, the field stays null and the bind fails.
         */
        LeftMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            //绑定控件
            avatar = itemView.findViewById(R.id.user_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }


}
