/*
 * A SurfaceView that registers itself as its own holder callback, so all camera work happens in
 * surfaceChanged, which binds the surface and restarts the preview and focus every time it runs.
 */
package com.telrolio.ABCPourenphants;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the camera's preview. Once its surface is there, and again when it changes, the preview
 * is started with previewCb scanning each frame and autofocus asked with autoFocusCb.
 * The activity owns the camera and releases it in onPause.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private Camera mCamera;
	private Camera.PreviewCallback previewCb;
	private Camera.AutoFocusCallback autoFocusCb;

	public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCb,
			Camera.AutoFocusCallback autoFocusCb) {
		super(context);
		mCamera = camera;
		this.previewCb = previewCb;
		this.autoFocusCb = autoFocusCb;
		// Without this registration the surface callbacks never reach this view and the preview
		// never starts.
		getHolder().addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// surfaceChanged always follows and starts the preview.
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Null when no camera could be opened.
		if (mCamera == null) {
			return;
		}
		try {
			// The surface may only be set while the preview is stopped.
			mCamera.stopPreview();
			mCamera.setPreviewDisplay(holder);
			// The callback is kept for every frame, not just one, so previewCb sees each frame
			// until the preview stops.
			mCamera.setPreviewCallback(previewCb);
			mCamera.startPreview();
			// autoFocus focuses once per call, so any repeat has to come from autoFocusCb.
			mCamera.autoFocus(autoFocusCb);
		} catch (Exception e) {
			// The camera was released in onPause, or the surface is not usable.
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// The activity stops and releases the camera in onPause.
	}
}
