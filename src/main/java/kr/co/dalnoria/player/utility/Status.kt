package kr.co.dalnoria.player.utility

/** The notices the server asks to show after login, each a message and the page it links to. */
class Status(alerts: List<Alert>) : List<Status.Alert> by alerts {
    data class Alert(val message: String, val url: String)
}
