// Stand-in for the barcode library's internal writer interface (obfuscated a9.d, not served by that name):
// only the member that Z8/LinearBarcodeWriter implements.
package a9;

import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public interface d_2 {
    BitMatrix j(String contents, int renderHint, EnumMap hints);
}
