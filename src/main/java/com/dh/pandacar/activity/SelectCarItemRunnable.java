/*
 * Builds an EventMessage from the SelectCarBean at the given position, carrying its dictionary
 * name and number. The message is posted on the default EventBus.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.entity.SelectCarBean;
import com.dh.pandacar.event.EventMessage;
import de.greenrobot.event.EventBus;

class SelectCarItemRunnable implements Runnable {
    final SelectCarItemClickListener listener;
    private final int position;

    SelectCarItemRunnable(SelectCarItemClickListener selectcaritemclicklistener, int i) {
        super();
        listener = selectcaritemclicklistener;
        position = i;
    }

    @Override
    public void run() {
        // Name and code both come from the same list entry, looked up twice by position in the
        // adapter's items.
        EventMessage eventmessage = new EventMessage(2);
        eventmessage
                .setName(((SelectCarBean) listener.adapter.items
                        .get(position)).getDictionariesName());
        eventmessage
                .setCode(((SelectCarBean) listener.adapter.items
                        .get(position)).getDictionariesNo());
        EventBus.getDefault().post(eventmessage);
    }
}
