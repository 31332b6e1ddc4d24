/*
 * Mutable pair of integer x and y values, set at construction.
 */
package com.veltarex.photoeditor.ly.TextStrickers;

class Point {
    int x;
    int y;

    Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
