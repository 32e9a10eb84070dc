/*
 * Robolectric tests for the TSM data package. One checks that each Parcelable model's CREATOR
 * survives a round trip through a Parcel; the other checks how ErrorCodes maps between long and
 * short codes.
 */
package com.unionpay.tsmservice.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TsmDataTest {

    @Test
    public void eachCreatorRebuildsItsModelFromAParcel() {
        List<Parcelable.Creator<? extends Parcelable>> creators = Arrays.asList(Amount.CREATOR, AppDetail.CREATOR,
                AppStatus.CREATOR, MessageDetail.CREATOR, NinePatchInfo.CREATOR, SeAppDetail.CREATOR,
                TransactionDetail.CREATOR, UpdateInfo.CREATOR, VirtualCardInfo.CREATOR);
        for (Parcelable.Creator<? extends Parcelable> creator : creators) {
            // The model is read from an empty parcel, so each createFromParcel has to return a
            // model rather than fail when there is nothing to read.
            Parcel empty = Parcel.obtain();
            Parcelable model = creator.createFromParcel(empty);
            empty.recycle();
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(model, 0);
            // Rewinds to the start, so readParcelable reads back what writeParcelable just wrote.
            parcel.setDataPosition(0);
            // readParcelable finds the model's CREATOR, its creator, by the class name written.
            Parcelable rebuilt = parcel.readParcelable(TsmDataTest.class.getClassLoader());
            parcel.recycle();
            // The rebuilt model must be a new object of exactly the same class. newArray must give
            // an array of that class with the asked length.
            assertNotSame(model, rebuilt);
            assertSame(model.getClass(), rebuilt.getClass());
            assertSame(model.getClass(), creator.newArray(2).getClass().getComponentType());
            assertEquals(2, creator.newArray(2).length);
        }
    }

    @Test
    public void errorCodesMapLongAndShortCodes() {
        // An empty string maps to the long code 20000, while 000000 maps to an empty string. In
        // the other direction, null gives the short code 00000 and Code0000 gives an empty string.
        assertEquals("20000", ErrorCodes.toLongCode(""));
        assertEquals("", ErrorCodes.toLongCode("000000"));
        assertEquals("20044", ErrorCodes.toLongCode("third_party_sdk_0002"));
        assertEquals("20012", ErrorCodes.toLongCode(ErrorCodes.Code0012));
        assertEquals("00000", ErrorCodes.toShortCode(null));
        assertEquals("", ErrorCodes.toShortCode(ErrorCodes.Code0000));
        assertEquals("00005", ErrorCodes.toShortCode(ErrorCodes.TsmCode10019));
        assertEquals("00001", ErrorCodes.toShortCode(ErrorCodes.TsmCode10016));
        assertEquals("10050", ErrorCodes.toShortCode(ErrorCodes.Code0050));
    }
}
