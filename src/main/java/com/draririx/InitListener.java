/*
 * DataHolderActivity adds this to the u2_2 listener list; its a() does nothing when called.
 */
package com.draririx;

import g2.b_2;

public final class InitListener implements b_2 {
	@Override
	public final void a() {
	}
}
