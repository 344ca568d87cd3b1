// Stand-in for AndEngine's SoundManager: the engine's handle that sounds are created with.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
