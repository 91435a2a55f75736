// Stand-in for the Naver login SDK's login behaviours (com.navercorp.nid:oauth, not served here): how
// the login screen is shown.
package com.navercorp.nid.oauth

enum class NidOAuthBehavior { DEFAULT, NAVERAPP, CUSTOMTABS, WEBVIEW }
