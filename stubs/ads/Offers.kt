// The ads the offerwall stand-ins (com/tnkfactory, com/igaworks) show in place of their ad servers:
// read from stubs/ads/offers.json, the list under [key].
package ads

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

object Offers {
    fun list(key: String): List<JSONObject> {
        val file = listOf("stubs/ads/offers.json", "../stubs/ads/offers.json").map(::File).firstOrNull { it.exists() } ?: return emptyList()
        val all = JSONObject(file.readText()).optJSONArray(key) ?: JSONArray()
        return (0 until all.length()).map { all.getJSONObject(it) }
    }
}
