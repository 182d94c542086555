/*
 * Makes each request manager Glide asks for a RequestManagerImpl, passing glide, lifecycle, tree
 * node and context through unchanged.
 */
package com.bumptech.glide;

import android.content.Context;

import app.ui.misc.RequestManagerImpl;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/** Supplies the app's {@link RequestManagerImpl} instances. */
public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public RequestManager build(
      Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode requestManager,
      Context context) {
    return new RequestManagerImpl(glide, lifecycle, requestManager, context);
  }
}
