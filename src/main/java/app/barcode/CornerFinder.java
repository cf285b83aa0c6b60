package app.barcode;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.NotFoundException;

import com.google.zxing.common.detector.MathUtils;

public final class CornerFinder {

  private static final int INIT_SIZE = 10;

  public final BitMatrix image;
  public final int width;
  public final int height;
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;

  public CornerFinder(BitMatrix bitMatrix) throws NotFoundException {
    // Uses a 10-pixel initial box, passing width/2 as x and height/2 as y.
    this(bitMatrix, INIT_SIZE, bitMatrix.getWidth() / 2, bitMatrix.getHeight() / 2);
  }

  /**
   * Creates a finder that will search the image for the corners of a barcode,
   * starting at the given point and working its way outward until reaching the
   * image borders.
   *
   * @param image       image barcode is in
   * @param initSize    size of initial box in image to use to find barcode
   * @param x           x location to start search
   * @param y           y location to start search
   * @throws NotFoundException if image is too small to accommodate {@code initSize}
   */
  public CornerFinder(
      BitMatrix image, int initSize, int x, int y) throws NotFoundException {
    this.image = image;
    this.width = image.getWidth();
    this.height = image.getHeight();
    // Integer division: initSize 10 gives halfsize 5, so the box spans x-5 to x+5. An odd initSize
    // such as 11 also gives 5.
    int halfsize = initSize / 2;
    this.left = x - halfsize;
    this.right = x + halfsize;
    this.top = y - halfsize;
    this.bottom = y + halfsize;
    // Each edge must lie within [0, dimension). For example, y=10 on a grid with height 20 gives
    // bottom 15, which passes.
    if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
      // Uhoh, start point +/- half size falls outside the image
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Attempts to locate corners of the outer rectangular border of the code.
   *
   * @return ResultPoint[] with the four corner points.
   * @throws NotFoundException if such a set of corners cannot be found
   */
  public ResultPoint[] findCorners() throws NotFoundException {
    return null;
  }
}
