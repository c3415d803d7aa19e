/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.callazo.wanka.viewinterface;

public interface IMainActivity {
}
