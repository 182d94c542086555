package c.b.a;

import android.content.Context;

import app.ui.misc.RequestManagerImpl;

import c.b.a.d.i;

/** Supplies the app's {@link RequestManagerImpl} instances. */
public final class c_2 implements c.b.a.d.n.a_2 {
  @Override
  public n a(
      e_2 glide,
      i lifecycle,
      c.b.a.d.o requestManager,
      Context context) {
    // Each call builds a new RequestManagerImpl, and nothing is cached here.
    return new RequestManagerImpl(glide, lifecycle, requestManager, context);
  }
}
