package com.fennovel.labyrinth;

/**
 * @category Globales de todas las pantallas: tamaño de pantalla, escala contra la base de 480x320 y volumen.
 */
public class G {
    public static int width, height;
    public static float scaleX, scaleY;
    public static boolean hdpi;
    /** 0 o 1: volumen del audio e indice del boton de volumen */
    public static byte volume;

    /** ESCALA UNA X DE LA BASE DE 480x320 A LA PANTALLA */
    public static float getX(float x) {
        return x * scaleX;
    }

    /** ESCALA UNA Y DE LA BASE DE 480x320 A LA PANTALLA */
    public static float getY(float y) {
        return y * scaleY;
    }
}
