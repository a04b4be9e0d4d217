// Stand-in for the scanning SDK's Token: a token a named token holds.
package com.microblink.secured;

public class Token {
}
