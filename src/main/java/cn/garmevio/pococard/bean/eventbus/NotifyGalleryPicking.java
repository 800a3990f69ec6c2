/*
 * Holds one boolean picking flag, given at construction and exposed through isPicking and
 * setPicking.
 */
package cn.garmevio.pococard.bean.eventbus;

public class NotifyGalleryPicking {
    public boolean isPicking() {
        return isPicking;
    }

    public void setPicking(boolean picking) {
        isPicking = picking;
    }

    private boolean isPicking;

    public NotifyGalleryPicking(boolean isPicking) {
        this.isPicking = isPicking;
    }
}
