/*
 * Holds one boolean telling whether the request came from the gallery, set in the constructor and
 * changeable through setRequestFromGallery.
 */
package cn.garmevio.pococard.bean.eventbus;

public class NotifyPermissionRequest {
    private boolean isRequestFromGallery;

    public NotifyPermissionRequest(boolean isRequestFromGallery) {
        this.isRequestFromGallery = isRequestFromGallery;
    }

    public boolean isRequestFromGallery() {
        return isRequestFromGallery;
    }

    public void setRequestFromGallery(boolean requestFromGallery) {
        isRequestFromGallery = requestFromGallery;
    }
}
