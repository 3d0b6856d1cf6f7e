/*
 * Handles a tap on an address item's edit action. It first sends an analytics event built from the
 * activity's PageInfo, then hands the tapped address to the order service's addGoodsREceiver. It
 * reaches the activity through the ReceiverListObserver that created it.
 */
package com.telbevik.keycustomer.ui.store.delivery.manage;

import com.telbevik.keycustomer.EventBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.ServiceLocator;
import kotlin.Unit;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;

@Metadata
public final class EditAddressCallback extends Lambda implements Function1 {
    public final ReceiverListObserver this$0;

    @Override
    public Object invoke(Object o) {
        invoke((SettleResult.Address) o);
        return Unit.INSTANCE;
    }

    public final void invoke(SettleResult.Address edit) {
        PageInfo pageInfo = this.this$0.activity.getPageInfo();
        EventBuilder eventBuilder = pageInfo.newEventBuilder();
        eventBuilder.setEventKey("n.3925.7798.0");
        eventBuilder.send();
        IKeyCustomerOrder orderService = ServiceLocator.get(IKeyCustomerOrder.class);
        // A missing order service is turned into a NullPointerException, so an unregistered
        // service crashes the tap instead of being skipped.
        if (orderService == null) {
            Intrinsics.throwNpe();
        }
        orderService.addGoodsREceiver(edit);
    }

    public EditAddressCallback(ReceiverListObserver observer) {
        super(1);
        this.this$0 = observer;
    }
}
