// Stand-in for the drop-down menu widget (com.example.dropdown, name chosen; not served by any registry): marks
// the screen that a DropDownMenu's choices belong to (the menu views report the choices themselves).
package com.example.dropdown;

public interface OnCaseItemListener {
}
