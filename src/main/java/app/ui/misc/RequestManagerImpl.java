package app.ui.misc;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's {@link RequestManager}, built for every Glide request by the generated
 * request manager factory.
 */
public class RequestManagerImpl extends RequestManager {

  public RequestManagerImpl(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }
}
