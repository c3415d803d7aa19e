package com.example.myapplication

import android.os.FileObserver

import java.io.File

class ScreenShotFileObserver : FileObserver {
    private var path : String? = null
    private var oCl : OnScreenShotListener? = null
    lateinit var isSecond : String

    protected constructor() : super(null as File?)

    /**
     * Reports each file created in the watched folder to the listener, skipping the first one.
     */
    override fun onEvent(event: Int, fileName: String?) {
        when(event){
            FileObserver.CREATE -> {
                // The isSecond flag is left uninitialized by the first CREATE event, so that first
                // file is never reported; every later CREATE is passed to the listener.
                if(this::isSecond.isInitialized){
                    oCl?.onScreenShot(path+fileName)
                }
                isSecond=""
            }

        }
    }

    interface OnScreenShotListener {
         fun onScreenShot(path :String) ;
     }


}
