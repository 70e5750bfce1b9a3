/*
 * Holds the text views, rating bar, avatar, reply layout and top divider of one recycled comment
 * row, along with the adapter that created it.
 */
package com.dh.pandacar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dh.pandacar.view.CircleImageView;

class CommentViewHolder {
    final CommentAdapter adapter;
    TextView phoneText;
    TextView replyText;
    TextView dateText;
    TextView contentText;
    RatingBar ratingBar;
    LinearLayout replyLayout;
    CircleImageView avatarView;
    View dividerView;

    CommentViewHolder(CommentAdapter commentAdapter) {
        adapter = commentAdapter;
    }
}
