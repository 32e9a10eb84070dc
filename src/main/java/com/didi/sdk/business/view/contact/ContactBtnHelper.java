/*
 * Applies a ContactBtnControlInfo's showType to an IM contact button and to its badge view.
 * bindControl and bind turn a null control info into showType 3, then applyControl picks one of
 * three states. With 1 the button is shown and unselected, and a click runs the listener then the
 * callback. With 2 it is shown and selected, and a click opens a non-empty interceptMsg through
 * Router, then runs the callback. Any other value hides the view. updateCountText handles the
 * badge separately, and the isTypeOne/isTypeOneShown and isHidden/isHiddenType pairs return
 * identical results.
 */
package com.didi.sdk.business.view.contact;

import android.view.View;

import com.didi.sdk.business.api.ContactConfig;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.Router;
import com.didi.sdk.tools.utils.StringUtils;

public final class ContactBtnHelper {
    private ContactBtnHelper() {
        // Prohibit to new objects of ContactBtnHelper.
    }

    /**
     * 控制IM按钮的显示
     * @param controlInfo showType为1显示且可用，2显示但点击时拦截，其他隐藏；为null时按隐藏处理按钮，但原样传给contactView
     */
    public static void bindControl(View view,
                                   IMServiceProvider.ContactView contactView,
                                   View.OnClickListener listener,
                                   IMServiceProvider.ContactBtnControlInfo controlInfo,
                                   Runnable callback) {
        // A null controlInfo becomes showType 3, which falls to the default branch and hides the
        // view.
        IMServiceProvider.ContactBtnControlInfo normalized = normalize(controlInfo);
        // A null view skips only the button; contactView is still updated below.
        if (view != null) {
            applyControl(view, listener, normalized, callback);
        }
        if (contactView != null) {
            contactView.setControlInfo(controlInfo);
        }
    }

    /**
     * 根据未读消息数目更新IM角标展示
     */
    public static void updateCountText(IMServiceProvider.ContactView contactView, IMServiceProvider.ContactBtnControlInfo controlInfo,
                                       int count) {
        if (contactView != null) {
            // The badge appears only when the config is enabled, count is above zero and controlInfo's
            // showType is 1. A count of 0 or less always hides it.
            boolean showText = ContactConfig.getInstance().isEnabled() &&
                    count > 0 && controlInfo != null && controlInfo.showType == 1;
            if (showText) {
                // The badge text comes from ContactConfig.getText(count), so a count of 5 shows
                // whatever getText(5) returns.
                contactView.setText(ContactConfig.getInstance().getText(count));
                contactView.setVisibility(View.VISIBLE);
            } else {
                contactView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only for a non-null info with showType 1.
     */
    public static boolean isTypeOne(IMServiceProvider.ContactBtnControlInfo controlInfo) {
        return controlInfo != null && controlInfo.showType == 1;
    }

    /**
     * True for null or any showType besides 1 and 2, such as 0, 3 or -1; this matches the default
     * branch of applyControl.
     */
    public static boolean isHidden(IMServiceProvider.ContactBtnControlInfo contactBtnControlInfo) {
        return contactBtnControlInfo == null ||
                (contactBtnControlInfo.showType != 1
                        && contactBtnControlInfo.showType != 2);
    }

    /**
     * Unlike bindControl, there is no null check on view, so a null view throws
     * NullPointerException inside applyControl.
     */
    public static void bind(View view,
                            View.OnClickListener listener,
                            IMServiceProvider.ContactBtnControlInfo controlInfo,
                            Runnable callback) {
        applyControl(view, listener, normalize(controlInfo), callback);
    }

    public static boolean isTypeOneShown(IMServiceProvider.ContactBtnControlInfo controlInfo) {
        return controlInfo != null && controlInfo.showType == 1;
    }

    public static boolean isHiddenType(IMServiceProvider.ContactBtnControlInfo controlInfo) {
        return controlInfo == null ||
                (controlInfo.showType != 1
                        && controlInfo.showType != 2);
    }

    /**
     * A non-null info is returned as the same instance, unchanged; only null yields a new object.
     */
    private static IMServiceProvider.ContactBtnControlInfo normalize(IMServiceProvider.ContactBtnControlInfo controlInfo) {
        // 默认为隐藏
        if (controlInfo == null) {
            // 3 matches neither case in applyControl, so the view ends up hidden.
            controlInfo = new IMServiceProvider.ContactBtnControlInfo(3);
        }
        return controlInfo;
    }

    private static void applyControl(final View view,
                                     final View.OnClickListener listener,
                                     final IMServiceProvider.ContactBtnControlInfo controlInfo,
                                     final Runnable callback) {
        // controlInfo must be non-null here; both callers pass it through normalize first.
        switch (controlInfo.showType) {
            case 1:
                // Clears a selected state that an earlier showType 2 bind may have left on the
                // same view.
                view.setSelected(false);
                view.setVisibility(View.VISIBLE);
                // Replaces any earlier click listener; the caller's listener runs before the
                // callback.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v);
                        }
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
                break;
            case 2:
                view.setSelected(true);
                view.setVisibility(View.VISIBLE);
                // interceptMsg is read when the click happens, not at bind time, so later changes
                // to that field take effect.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(controlInfo.interceptMsg)) {
                            Router.getInstance().open(controlInfo.interceptMsg);
                        }
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
                break;
            default:
                // Only visibility changes here; the old click listener and selected state stay on
                // the view.
                view.setVisibility(View.GONE);
        }
    }

}
