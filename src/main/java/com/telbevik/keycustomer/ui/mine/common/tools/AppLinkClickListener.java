/*
 * Click handler for a tag row that records a click event and then opens the tag's app URL through
 * the router service. The URL and the tag are fixed at construction. A null or empty URL makes the
 * click a no-op, with no tracking event sent either.
 */
package com.telbevik.keycustomer.ui.mine.common.tools;

import android.view.View;

import com.telbevik.keycustomer.ClickTrackEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.TrackHelper;
import com.telbevik.keycustomer.bean.PersonalTagBean;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.MCRouterInjectorKt;

@Metadata
public final class AppLinkClickListener implements View.OnClickListener {

    public final String url;
    public final PersonalTagBean.DataDTO.PersonalTagDTO personalTag;

    @Override
    public final void onClick(View view) {
        // Tracking and navigation both sit inside this check, so a tag without a URL produces
        // neither.
        if (MCRouterInjectorKt.isNotNullNorEmpty(url)) {
            ClickTrackEvent spm = TrackHelper.clickEvent(view);
            PersonalTagBean.DataDTO.PersonalTagDTO personalTagDTO = personalTag;
            Intrinsics.checkExpressionValueIsNotNull(personalTagDTO, "personalTag");
            spm.setSpm(personalTagDTO.getSpm());
            spm.send();

            Object object = ServiceLocator.getService(IKeyCustomerRouterCenter.class);
            // A missing router service throws a NullPointerException after the tracking event has
            // already been sent.
            if (object == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ((IKeyCustomerRouterCenter) object).navigateWithUrl(url);
        }
    }

    public AppLinkClickListener(String url, PersonalTagBean.DataDTO.PersonalTagDTO personalTagDTO) {
        this.url = url;
        this.personalTag = personalTagDTO;
    }
}
