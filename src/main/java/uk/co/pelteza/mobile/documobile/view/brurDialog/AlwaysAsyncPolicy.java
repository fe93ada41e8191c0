package uk.co.pelteza.mobile.documobile.view.brurDialog;

/**
 * Policy requiring to always render in separate thread.
 */
public final class AlwaysAsyncPolicy implements AsyncPolicy {

	/**
	 * Ignores both arguments, so every frame is blurred off the calling thread.
	 */
	@Override
	public boolean shouldAsync(boolean lastUpdateBlurAsync, long renderTime) {
		return true;
	}

	/**
	 * Nothing is recorded because the decision never changes.
	 */
	@Override
	public void putSampleData(boolean lastUpdateBlurAsync, long time, long fps) {
		// No-op
	}
}
