// Stand-in for the TNK offerwall SDK's core (com.tnkfactory.ad.rwd.TnkCore, an ad SDK no registry serves):
// holds the offerwall's ad store.
package com.tnkfactory.ad.rwd;

import com.tnkfactory.ad.off.TnkOffRepository;

public final class TnkCore {
    public static final TnkOffRepository offRepository = new TnkOffRepository();

    public static TnkOffRepository getOffRepository() {
        return offRepository;
    }
}
