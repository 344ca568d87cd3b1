// Stand-in for AndEngine's RatioResolutionPolicy: the surface view's
// ratio, which nothing reads since nothing is drawn.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pWidth, float pHeight) {
    }
}
