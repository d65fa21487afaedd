// Stand-in for BlurView (com.eightbitlab:blurview), not served by the registry: BlurAlgorithm.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
