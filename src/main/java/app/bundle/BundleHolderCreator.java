package app.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.u.Q;

public final class BundleHolderCreator implements Parcelable.Creator
{
  public Object createFromParcel(Parcel parcel)
  {
    int i = Q.b(parcel);
    Bundle bundle = null;
    while (parcel.dataPosition() < i)
    {
      // Only the low 16 bits of j pick the case, so j = 0x00040002 selects case 2, while the full
      // j goes to Q.a or Q.h.
      int j = parcel.readInt();
      // field id 2 holds the bundle, everything else is skipped
      switch (0xFFFF & j)
      {
        
      case 2:   
        bundle = Q.a(parcel, j);
        break;
        
      default:
        Q.h(parcel, j);
        break;
      }
    }
    Q.c(parcel, i);
    return new BundleHolder(bundle);
  }
  
  public Object[] newArray(int size)
  {
    return new BundleHolder[size];
  }
}
