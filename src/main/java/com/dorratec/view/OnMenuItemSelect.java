/*
 * Callback base receiving the chosen menu string; the default ignores it.
 */
package com.dorratec.view;

public class OnMenuItemSelect {
	public void onSelect(String item){
		
	}
}
