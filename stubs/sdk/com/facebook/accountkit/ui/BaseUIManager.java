// Stand-in for Facebook Account Kit's base screen look (BaseUIManager), as the configuration takes it.
package com.facebook.accountkit.ui;

public class BaseUIManager implements UIManager {
}
