/*
 * Plays an intro video full screen, then shows a live camera preview whose frames are scanned for
 * barcodes with the zbar ImageScanner. previewCb turns each preview frame into a Y800 image and
 * scans it. A new code goes to choice, which compares it against a fixed set of strings and calls
 * startPlay to show a letter image and play its sound. The fields lastScannedCode and viewing are
 * shared by previewCb, choice and onBackPressed, so a code already on screen is ignored until BACK
 * clears viewing. The camera is released in onPause and reopened with a fresh preview in onResume,
 * while autofocus loops between autoFocusCB and doAutoFocus.
 */
package com.telrolio.ABCPourenphants;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class CameraTestActivity extends Activity  implements View.OnClickListener{
	ImageScanner scanner;
	/**
	 * Holds the value returned by scanImage for the latest frame; previewCb reads symbols only
	 * when it is nonzero.
	 */
	int result=0;
	/**
	 * Starts as "0", which equals none of the strings tested in choice, so the first recognised
	 * code always counts as new.
	 */
	String lastScannedCode="0";
	private boolean barcodeScanned = false;
	/**
	 * Read by doAutoFocus before each autofocus request; releaseCamera clears it so a pending
	 * request does nothing, and onResume sets it again.
	 */
	private boolean previewing = true;
	Button scanButton;
	TextView scanText;
	public 	ImageView mainImage;
	public	ImageView about_view;
	public	FrameLayout  preview ;
	private Handler autoFocusHandler;
	MediaPlayer mPlayer;    
	public VideoView mVideoView;
	
	static {
		// Runs once when the class is initialised, so the native library is loaded before onCreate
		// builds the ImageScanner.
		System.loadLibrary("iconv");
	}
	        
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	       // requestWindowFeature must come before setContentView, or Android throws when the
	       // content view is set.
	       requestWindowFeature(Window.FEATURE_NO_TITLE);  	        
	            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
	       
	        setContentView(R.layout.main);
	        mainImage = (ImageView) findViewById(R.id.imageView1); 
	        
	        about_view = (ImageView) findViewById(R.id.ImageView2); 
	        
	        mVideoView = (VideoView)findViewById(R.id.surface_view);        
	        // The android.resource URI made from the package name and the raw id keng plays the
	        // video straight from the app's own resources.
	        mVideoView.setVideoURI(Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.keng));
	        mVideoView.setFocusable(true);
	        mVideoView.start();
	        mVideoView.setVisibility(View.VISIBLE);
	        // The setOnClickListener calls further down replace these two listeners, so taps on
	        // these views run those anonymous listeners rather than this activity's onClick.
	        mainImage.setOnClickListener(this); 
	        about_view.setOnClickListener(this);
	        autoFocusHandler = new Handler();
	        // The camera is opened before the preview is built because CameraPreview is handed
	        // this instance.
	        mCamera = getCameraInstance();
	      
	        /* Instance barcode scanner */
	        scanner = new ImageScanner();
	        // Symbol type 0 applies the setting to all symbol types; a density of 3 scans every
	        // third pixel line in each direction, which makes each frame quicker to scan than
	        // scanning every line.
	        scanner.setConfig(0, Config.X_DENSITY, 3);
	        scanner.setConfig(0, Config.Y_DENSITY, 3);
	        
	        // The preview receives previewCb for frame scanning and autoFocusCB for the focus
	        // loop, and starts both once its surface exists.
	        mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
	        preview = (FrameLayout) findViewById(R.id.cameraPreview);
	        preview.addView(mPreview);
	        
	        mainImage.setOnClickListener(new View.OnClickListener(){
	        	@Override	
	        	public void onClick(View v) {
	        		// Replays the sound of the last matched code, using the player that startPlay
	        		// created.
	        		mPlayer.start(); 		
	        	}
	        });
	       
	        about_view.setOnClickListener(new View.OnClickListener(){
	        	@Override	
	        	public void onClick(View v) {
	        		about_view.setVisibility(View.GONE); 
	        		
	        	}
	        });
	        
	        // When the intro video ends it is hidden and the camera preview is revealed, so
	        // scanning becomes visible only after the video.
	        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {	            
	            @Override
	            public void onCompletion(MediaPlayer mp) {
	            	mVideoView.setVisibility(View.GONE); 
	            	preview.setVisibility(View.VISIBLE);
	            	
	            }
	        });
	        
	    }
	   
	    @Override
	    public void onPause() {
	        super.onPause();
	        releaseCamera();	  
	    }

	    @Override
	    public void onResume() {
	        super.onResume();
	        // onCreate opened the camera the first time; after a pause it is opened again and shown
	        // in a new preview, whose surface starts scanning and autofocus.
	        if (mCamera == null) {
	            mCamera = getCameraInstance();
	            previewing = true;
	            // A doAutoFocus still queued from before the pause would start a second loop.
	            autoFocusHandler.removeCallbacks(doAutoFocus);
	            preview.removeView(mPreview);
	            mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
	            preview.addView(mPreview);
	        }
	    }
	    
	    /** A safe way to get an instance of the Camera object. */
		   public static Camera getCameraInstance(){
		        Camera c = null;
		        try {
		            c = Camera.open(); // attempt to get a Camera instance
		        }
		        catch (Exception e){
		            // Camera is not available (in use or does not exist)
		        }
		        return c; // returns null if camera is unavailable
		    }	
	    
		   private Camera mCamera;
		   private CameraPreview mPreview;

	 
	    /* Call this in the onPause() of your activity */
	    private void releaseCamera() {
	        if (mCamera != null) {
	            previewing = false;
	            mCamera.setPreviewCallback(null);
	             // Release the camera so other applications can use it.
	            mCamera.release();
	            mCamera = null;
	        }
	    }
	    
	    /**
	     * Posted by autoFocusCB 1000 ms after each focus pass; the previewing check ends the loop
	     * once releaseCamera has run.
	     */
	    private Runnable doAutoFocus = new Runnable() {
	          public void run() {
	            if (previewing)
	                mCamera.autoFocus(autoFocusCB);
	          }
	     };
	
	     Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
	         public void onPreviewFrame(byte[] data, Camera camera) {
	             // The preview size is read for every frame so the Image dimensions match the
	             // buffer; Y800 reads just the leading width*height luminance bytes, which the
	             // default preview format places first.
	             Camera.Parameters parameters = camera.getParameters();
	            Camera.Size size = parameters.getPreviewSize();
	
	            Image barcode = new Image(size.width, size.height, "Y800");
	            barcode.setData(data);
	
	           result = scanner.scanImage(barcode);
	
	            // Example: a code held in front of the camera is seen in many frames. In the first
	            // frame it differs from lastScannedCode, so choice runs and viewing becomes true.
	            // In later frames the code is equal and viewing is true, so nothing happens. Once
	            // BACK sets viewing false, the same code plays again.
	            if (result != 0) {
						SymbolSet syms = scanner.getResults();
						for (Symbol sym : syms) {
							String code =sym.getData();
	                	    
							// Only react to a new code, or when nothing is being shown yet
							if(!code.equals(lastScannedCode) || !viewing){						
	                	    lastScannedCode = code;
	                	    viewing=true;
	                	    choice(lastScannedCode);
	                	    
	                	    }
							barcodeScanned = true;
						}
	            }
	      }};
	
      /**
       * True while a letter image is on screen; previewCb sets it and onBackPressed clears it.
       */
      private boolean viewing;
	  /**
	   * Each test is a separate if, and every string differs, so a code matches at most one
	   * branch. A match passes startPlay the drawable and raw sound that share one letter name,
	   * from a to z. A code equal to none of the strings changes nothing on screen.
	   */
	  public void choice(String lastScannedCode){
		
		   if (lastScannedCode.equals("&#192&#xC0(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.a,R.raw.a);
				
			}
			
			if (lastScannedCode.equals("&#224&#xE0(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.b,R.raw.b);
				
			}
			if  (lastScannedCode.equals("&#194&#xC2(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.c,R.raw.c);
				
			}
			if (lastScannedCode.equals("&#226&#xE2(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.d,R.raw.d);
				
			}
			if (lastScannedCode.equals("&#198&#xC6(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.e,R.raw.e);
				
			}
			if (lastScannedCode.equals("&#230&#xE6(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.f,R.raw.f);				
			}
			if (lastScannedCode.equals("&#199&#xC7(PROBERTY OF 3D COMPUTER CENTER)")){
				startPlay(getBaseContext(),R.drawable.g,R.raw.g);				
			}
			if (lastScannedCode.equals("&#231&#xE7(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.h,R.raw.h);				
			}
			if (lastScannedCode.equals("&#200&#xC8(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.i,R.raw.i);				
			}	
			if (lastScannedCode.equals("&#232&#xE8(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.j,R.raw.j);				
			}
			if (lastScannedCode.equals("&#201&#xC9(PROBERTY OF 3D COMPUTER CENTER)")){
				startPlay(getBaseContext(),R.drawable.k,R.raw.k);
				
			}
			if (lastScannedCode.equals("&#233&#xE9(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.l,R.raw.l);				
			}
			if (lastScannedCode.equals("&#202&#xCA(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.m,R.raw.m);				
			}	
			if (lastScannedCode.equals("&#234&#xEA(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.n,R.raw.n);				
			}
			if (lastScannedCode.equals("&#203&#xCB(PROBERTY OF 3D COMPUTER CENTER)")) {
				
				startPlay(getBaseContext(),R.drawable.o,R.raw.o);
				
			}
			if (lastScannedCode.equals("&#235&#xEB(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.p,R.raw.p);				
			}
			if (lastScannedCode.equals("&#206&#xCE(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.q,R.raw.q);				
			}
			if (lastScannedCode.equals("&#238&#xEE(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.r,R.raw.r);
				
			}
			if (lastScannedCode.equals("&#207&#xCF(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.s,R.raw.s);
				
			}
			if (lastScannedCode.equals("&#239&#xEF(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.t,R.raw.t);
				
			}
			if (lastScannedCode.equals("&#212&#xD4(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.u,R.raw.u);				
			}
			if(lastScannedCode.equals("&#244&#xF4(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.v,R.raw.v);
				
			}
			if (lastScannedCode.equals("&#140&#x152(PROBERTY OF 3D COMPUTER CENTER)")){
				startPlay(getBaseContext(),R.drawable.w,R.raw.w);
				
			}
			if (lastScannedCode.equals("&#156&#x153(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.x,R.raw.x);				
			}
			if (lastScannedCode.equals("&#217&#xD9(PROBERTY OF 3D COMPUTER CENTER)")  ){
				startPlay(getBaseContext(),R.drawable.y,R.raw.y);
				
			}
			if (lastScannedCode.equals("&#249&#xF9(PROBERTY OF 3D COMPUTER CENTER)") ){
				startPlay(getBaseContext(),R.drawable.z,R.raw.z);
				
			}
			// Opens a web page in another app with an ACTION_VIEW intent; this activity is then
			// paused, which releases the camera until onResume reopens it.
			if ("27".equals(lastScannedCode)) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
				startActivity(i);
			}
	}
	
	  private  void openToURL() {
	}
   
		/**
		 * Releases the previous mPlayer and assigns a new one on each call, so a tap on mainImage
		 * replays the sound of the last matched code. It also registers previewCb on the camera so
		 * frames keep being scanned.
		 */
		private void startPlay(Context context,int drawable,int file) {
	 		mainImage.setVisibility(View.VISIBLE);
	 		mainImage.setImageResource(drawable);
	 		if (mPlayer != null)
	 			mPlayer.release();
	 		// MediaPlayer.create returns a player that is already prepared, so start can be called
	 		// straight after it.
	 		mPlayer=MediaPlayer.create(context,file);   
	 	 	mPlayer.start();  
	 	 	mCamera.setPreviewCallback(previewCb); 	 	

	 	 }
	  
	   Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
	        public void onAutoFocus(boolean success, Camera camera) {
	          // The next focus pass is scheduled whether or not this one succeeded, so focus is
	          // retried about once a second while previewing.
	          autoFocusHandler.postDelayed(doAutoFocus, 1000);
	        }
	    };




	@Override
	public void onClick(View view) {
		      
	}
	
	boolean doubleBackToExitPressedOnce;
	@Override
	public void onBackPressed() {
   
			// A second BACK within 2000 ms of the first closes the activity. The first press only
			// arms the flag and hides the letter image, so that its code counts again.
			if (doubleBackToExitPressedOnce) {
				super.onBackPressed();
				
				
			}else{
		this.doubleBackToExitPressedOnce = true;
		// The toast tells the user that a second press closes the activity.
		Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
		mainImage.setVisibility(View.GONE);
		viewing=false;
	    // The Handler is created on the main thread, so the reset runs there 2000 ms later and
	    // disarms the exit.
	    new Handler().postDelayed(new Runnable() {
	   
	        @Override
	        public void run() {
		doubleBackToExitPressedOnce=false;
	        }
	        }, 2000);
			}
	

	}
	
		
	
	private void contactus() {
		
	}

	private void help() {
				
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates menu me; its about item is handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.me, menu);
		return true;
	}

    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Only R.id.about is handled here; every other item falls through to the default handling.
		switch (item.getItemId()) {
		
	
		case R.id.about:			
			about();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	
	public void about() {
		
		// Shows the about image over the screen; the listener set in onCreate hides it again when
		// it is tapped.
		about_view.setVisibility(View.VISIBLE);
		about_view.setImageResource(R.drawable.about);

	}

}
