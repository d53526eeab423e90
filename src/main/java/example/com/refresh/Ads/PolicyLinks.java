/*
 * Exposes a policy URL as one mutable public static string.
 */
package example.com.refresh.Ads;

public class PolicyLinks {
    public static String policyUrl="http:\\/\\/cdn.example\\/2018\\/11\\/09\\/policy.htm";
}
