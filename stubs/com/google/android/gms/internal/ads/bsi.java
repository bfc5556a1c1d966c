// Stand-in for the Google Mobile Ads SDK start-up that HomeActivity inlines (no ad network here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.b.b;

/** The SDK's client: it starts at once, with nothing to reach. */
public class bsi {
    public void a() throws RemoteException {
    }

    public void a(kl adapterCreator) throws RemoteException {
    }

    public void a(String appId, b onStarted) throws RemoteException {
    }
}
