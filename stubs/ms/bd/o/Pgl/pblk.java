// Stand-in for the string un-hider that AssetCopier calls: this project decodes no hidden string, so it returns "".
package ms.bd.o.Pgl;

public class pblk {
    public static Object a(int i, int j, long l, String s, byte[] data) {
        return "";
    }
}
