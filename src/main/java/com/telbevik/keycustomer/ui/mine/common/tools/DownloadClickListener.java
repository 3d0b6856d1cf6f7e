/*
 * Click handler for a tag's download button. It sends a click tracking event carrying the tag's
 * spm value, then asks the router service to open the download URL. Unlike AppLinkClickListener it
 * does not check the URL itself; the settings screen attaches it only when the download URL is
 * non-empty.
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

@Metadata
public final class DownloadClickListener implements View.OnClickListener {

    public final String downloadUrl;
    public final PersonalTagBean.DataDTO.PersonalTagDTO personalTag;

    @Override
    public final void onClick(View view) {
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
        ((IKeyCustomerRouterCenter) object).navigateWithUrl(downloadUrl);
    }

    public DownloadClickListener(PersonalTagBean.DataDTO.PersonalTagDTO personalTagDTO, String downloadUrl) {
        this.personalTag = personalTagDTO;
        this.downloadUrl = downloadUrl;
    }
}
