/*
 * Marks the comment status as "1" on the activity's orderComment object, then posts that same
 * object inside a PublishCommentEvent of type 1 on the default EventBus.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.entity.PublishCommentEvent;
import de.greenrobot.event.EventBus;

class CommentEventTask implements Runnable {
    final CommentCallback callback;

    CommentEventTask(CommentCallback commentCallback) {
        this.callback = commentCallback;// 构造函数
    }

    @Override
    public void run() {
        PublishCommentEvent publishCommentEvent = new PublishCommentEvent(1);// 评论事件

        // The status is changed on the object itself, so any other holder of that object sees the
        // change too.
        this.callback.activity.orderComment.setCommentStatus("1");
        publishCommentEvent.setOrderListBean(this.callback.activity.orderComment);
        EventBus.getDefault().post(publishCommentEvent);
    }
}
