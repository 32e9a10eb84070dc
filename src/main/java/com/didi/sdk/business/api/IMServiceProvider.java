/*
 * Contracts for an order's contact button: the view that shows it, the control info that decides
 * how it appears, and the order it belongs to.
 */
package com.didi.sdk.business.api;

/** The contact (IM) button of an order. */
public interface IMServiceProvider {

    /** The view that shows the contact button's unread count. */
    interface ContactView {
        void setControlInfo(ContactBtnControlInfo info);

        void setText(String text);

        void setVisibility(int visibility);
    }

    /** showType 1 shows the button, 2 shows it but intercepts clicks with interceptMsg, others hide it. */
    class ContactBtnControlInfo {
        public int showType;
        /**
         * Null unless a caller sets it after construction; the constructor takes only showType.
         */
        public String interceptMsg;

        public ContactBtnControlInfo(int showType) {
            this.showType = showType;
        }
    }

    /** An order as the contact button sees it. */
    interface ImOrder {
        int getOrderType();
    }
}
