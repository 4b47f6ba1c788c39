// Stand-in for the Mobile Ads SDK's video controller info (R8 name o8.x1_2).
package o8;

public class x1_2 {
}
