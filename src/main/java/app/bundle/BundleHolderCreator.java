package app.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.u.Q;

public final class BundleHolderCreator implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    int end = Q.b(parcel);
    Bundle bundle = null;
    while (parcel.dataPosition() < end)
    {
      // Only the low 16 bits of header pick the case, so header = 0x00040002 selects case 2,
      // while the full header goes to Q.a or Q.h.
      int header = parcel.readInt();
      // field id 2 holds the bundle, everything else is skipped
      switch (0xFFFF & header)
      {
        
      case 2:   
        bundle = Q.a(parcel, header);
        break;
        
      default:
        Q.h(parcel, header);
        break;
      }
    }
    Q.c(parcel, end);
    return new BundleHolder(bundle);
  }
  
  public Object[] newArray(int size)
  {
    return new BundleHolder[size];
  }
}
