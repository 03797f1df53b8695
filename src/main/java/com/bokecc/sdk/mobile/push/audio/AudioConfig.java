/*
 * Holds mutable audio capture settings with default values. Several fields are derived once in the
 * constructor from the field defaults.
 */
package com.bokecc.sdk.mobile.push.audio;

public class AudioConfig {

    public int sampleRate = 44100;

    public int channels = 1;

    public int bitRate = 32000;

    public int chunkSize = 8820;

    public int bytesPerSample = 2;

    public int retryCount = 5;

    public int priority = 2;

    public int currentRate;

    public int bitsPerSample;

    public int frameBytes;

    public int mode;

    public int maxBufferSize;

    public int timeout;

    public int padding;

    public int overlap;

    public float ratio;

    public int frameCount;

    public int frameSize;

    public int quality;

    public int gain;

    public int bufferSize;

    public int threshold;

    public int offset;

    public int profile;

    public int step;

    public int repeat;

    public int delay;

    public boolean enabled;

    public AudioConfig() {
        // Field initializers run before this body, so currentRate takes 44100. Then frameBytes =
        // 44100 / 10 = 4410 and maxBufferSize = 8820. Changing sampleRate afterwards does not
        // recompute any of these.
        this.currentRate = sampleRate;
        this.bitsPerSample = 16;
        this.frameBytes = this.currentRate / 10;
        this.mode = 1;
        this.maxBufferSize = frameBytes * 2;
        this.timeout = 150;
    }
}
