package uk.co.pelteza.mobile.documobile.view.brurDialog;

/**
 * Strategy defining if blur rendering should be done in another thread.
 */
public interface AsyncPolicy {

	/**
	 * Check if we need to render in separated thread.
	 * @param lastUpdateBlurAsync True if previous blur task was done async.
	 * @param renderTime Time needed to render previous frame.
	 * @return true, if we should render in separated thread
	 */
	boolean shouldAsync(boolean lastUpdateBlurAsync, long renderTime);

	/**
	 * Put data of last rendering.
	 *
	 * @param lastUpdateBlurAsync True if last frame was rendered in separate thread.
	 * @param time Last rendering time.
	 * @param fps Current refresh rate.
	 */
	void putSampleData(boolean lastUpdateBlurAsync, long time, long fps);

}
