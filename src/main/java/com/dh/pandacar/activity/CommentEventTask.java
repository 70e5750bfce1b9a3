package com.dh.pandacar.activity;

import com.dh.pandacar.entity.PublishCommentEvent;

class CommentEventTask implements Runnable {
    final CommentCallback callback;

    CommentEventTask(CommentCallback commentCallback) {
        this.callback = commentCallback;// 构造函数
    }

    @Override
    public void run() {
        PublishCommentEvent publishCommentEvent = new PublishCommentEvent(1);// 评论事件

        this.callback.activity.orderComment.setCommentStatus("1");
        publishCommentEvent.setOrderListBean(this.callback.activity.orderComment);
        com.dh.pandacar.event.e.a().c(publishCommentEvent);
    }
}
