/*
 * Each test writes an object through its own writeToParcel, rewinds, and decodes it with the
 * class's CREATOR, then compares field by field; the last test instead builds the bytes by hand
 * with SafeParcelWriter or corrupts a written header. Besides plain round trips, it checks that
 * null fields stay null inside a nested request, that an unrecognised field id is skipped by its
 * size, and that a declared object size which disagrees with the data is rejected. Robolectric
 * supplies the Parcel, Binder and PendingIntent implementations.
 */
package app.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import safeparcel.SafeParcelWriter;

/**
 * LocationRequestInternalCreator and LocationUpdateRequestCreator read what their classes write.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

  /**
   * Flags are 0, and the rewind to position 0 is what lets createFromParcel start at the object
   * header instead of past the end of the data.
   */
  private static Parcel written(Parcelable value) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    return parcel;
  }

  @Test
  public void locationRequestInternalRoundTrip() {
    // Only string1 is set on the nested request, so the checks on it show that null strings, a
    // null feature list and a null inner request come back as null after nesting.
    LocationRequestInternal nested =
        new LocationRequestInternal(0, "nested", null, null, null, null);
    LocationRequestInternal read = (LocationRequestInternal) LocationRequestInternal.CREATOR
        .createFromParcel(written(new LocationRequestInternal(
            7, "one", "two", "three", List.of(new Feature(), new Feature()), nested)));
    assertEquals(7, read.intValue);
    assertEquals(List.of("one", "two", "three"), List.of(read.string1, read.string2, read.string3));
    assertEquals(2, read.features.size());
    assertEquals("nested", read.request.string1);
    assertNull(read.request.string2);
    assertNull(read.request.features);
    assertNull(read.request.request);
  }

  @Test
  public void locationUpdateRequestRoundTrip() {
    // assertSame relies on a local Binder being read back from a Parcel in the same process as the
    // very same object, while the PendingIntent is only compared by equals.
    Binder listener = new Binder();
    Binder callback = new Binder();
    Binder status = new Binder();
    PendingIntent pendingIntent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(),
        0, new Intent("updates"), PendingIntent.FLAG_IMMUTABLE);
    LocationUpdateRequest read = (LocationUpdateRequest) LocationUpdateRequest.CREATOR
        .createFromParcel(written(new LocationUpdateRequest(1,
            new LocationRequestData(new LocationRequest()), listener, callback, pendingIntent,
            status, "tag")));
    assertEquals(1, read.version);
    assertTrue(read.requestData.request instanceof LocationRequest);
    assertSame(listener, read.listenerBinder);
    assertSame(callback, read.callbackBinder);
    assertEquals(pendingIntent, read.pendingIntent);
    assertSame(status, read.statusCallbackBinder);
    assertEquals("tag", read.tag);
  }

  @Test
  public void unknownFieldsAreSkippedAndTheEndIsChecked() {
    // Field 9 is not one the reader knows and must be stepped over using its size; field 8 carries
    // the tag, and version still reads as 1 although it is never written.
    Parcel parcel = Parcel.obtain();
    int start = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeString(parcel, 9, "unknown");
    SafeParcelWriter.writeString(parcel, 8, "tag");
    SafeParcelWriter.finishObject(parcel, start);
    parcel.setDataPosition(0);
    LocationUpdateRequest read =
        (LocationUpdateRequest) LocationUpdateRequest.CREATOR.createFromParcel(parcel);
    assertEquals(1, read.version);
    assertEquals("tag", read.tag);

    // The first int is taken as the object's size and rewritten 4 smaller, so the declared end
    // lands before the last field ends; each rewind is needed because readInt and writeInt move
    // the position.
    Parcel shortened = written(new LocationRequestInternal(7, "one", null, null, null, null));
    int size = shortened.readInt();
    shortened.setDataPosition(0);
    shortened.writeInt(size - 4);
    shortened.setDataPosition(0);
    BadParcelableException e = assertThrows(BadParcelableException.class,
        () -> LocationRequestInternal.CREATOR.createFromParcel(shortened));
    assertTrue(e.getMessage().startsWith("Object ends at"));
  }
}
