/*
 * Binds comment beans to rows showing a masked phone number, a date trimmed at its last colon, a
 * rating, the comment text and a reply block. The display mode decides the reply block: mode 1
 * always shows it, and mode 2 hides it and shows it only when a reply exists. Any other mode
 * leaves the row's views as inflated or as last bound. Rows are recycled through a view holder
 * stored in the row's tag.
 */
package com.dh.pandacar.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.CommentBean;
import com.dh.pandacar.view.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    /** 上下文 */
    private Context context;
    /** 显示模式 */
    private int displayMode = 2;
    /** 评论信息 */
    private List<CommentBean> comments;

    /**
     * 构造函数
     */
    public CommentAdapter(Context context, List<CommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * 获取列表显示模式
     * @return int 显示模式
     */
    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * 设置列表显示模式
     * @param displayMode 显示模式
     */
    public void setDisplayMode(int displayMode) {
        // Takes effect only for rows bound after the change.
        this.displayMode = displayMode;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the comment bean, so callers get back the index
        // they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        if (convertView == null) {
            holder = new CommentViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_comment, null);
            holder.phoneText = (TextView) convertView.findViewById(R.id.textview_user);
            holder.dateText = (TextView) convertView.findViewById(R.id.textview_date);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
            holder.contentText = (TextView) convertView.findViewById(R.id.textview_comment_content);
            holder.replyText = (TextView) convertView.findViewById(R.id.textview_reply_comment);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.circleimageview_avatar);
            holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.linearlayout_reply);
            holder.dividerView = convertView.findViewById(R.id.divider_top);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // Only the first row shows the top divider; the else branch clears it on recycled rows.
        if (position == 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        if (displayMode == 1) {
            // A row whose bean is null gets no further binding, so a recycled view keeps
            // everything but the divider from the row it showed before.
            if (comments != null && comments.get(position) != null) {
                holder.phoneText.setText(CommonUtils.maskPhone(comments.get(position).getPhone()));
                String date = comments.get(position).getEvaluateDate();
                // Cuts at the last colon, so a time such as 12:30:45 becomes 12:30; a value
                // without a colon, or an empty or null one, is shown as given.
                if (!TextUtils.isEmpty(date) && date.contains(":")) {
                    date = date.substring(0, date.lastIndexOf(":"));
                    holder.dateText.setText(date);
                } else {
                    holder.dateText.setText(date);
                }
                // A grade that is null or not a number is swallowed, leaving the rating bar at
                // whatever value the view last held.
                try {
                    holder.ratingBar.setRating(Float.parseFloat(comments.get(position).getGrade()));
                } catch (Exception e) {
                }
                // Both empty text and the literal string "null" are shown as an empty comment.
                holder.contentText.setText(TextUtils.isEmpty(comments.get(position).getGradeContent())
                        || "null".equals(comments.get(position).getGradeContent()) ? "" : comments.get(position)
                        .getGradeContent());
                // In mode 1 the reply block is shown without checking the reply content.
                holder.replyText.setText(Html.fromHtml("<font color=#FF0000>熊猫回复：</font>"
                        + comments.get(position).getReplyContent()));
                holder.replyLayout.setVisibility(View.VISIBLE);
            }
        } else if (displayMode == 2) {
            if (comments != null && comments.get(position) != null) {
                // Hiding first matters for recycled rows: the block reappears below only if this
                // comment has a reply that is neither empty nor the string "null".
                holder.replyLayout.setVisibility(View.GONE);
                holder.phoneText.setText(CommonUtils.maskPhone(comments.get(position).getPhone()));
                String date = comments.get(position).getEvaluateDate();
                if (!TextUtils.isEmpty(date) && date.contains(":")) {
                    date = date.substring(0, date.lastIndexOf(":"));
                    holder.dateText.setText(date);
                } else {
                    holder.dateText.setText(date);
                }
                try {
                    holder.ratingBar.setRating(Float.parseFloat(comments.get(position).getGrade()));
                } catch (Exception e) {
                }
                holder.contentText.setText(TextUtils.isEmpty(comments.get(position).getGradeContent())
                        || "null".equals(comments.get(position).getGradeContent()) ? "" : comments.get(position)
                        .getGradeContent());
                if (!TextUtils.isEmpty(comments.get(position).getReplyContent())
                        && !comments.get(position).getReplyContent().equals("null")) {
                    holder.replyText.setText(Html.fromHtml("<font color=#FF0000>熊猫回复：</font>"
                            + comments.get(position).getReplyContent()));
                    holder.replyLayout.setVisibility(View.VISIBLE);
                }

            }
        }

        return convertView;
    }

}
