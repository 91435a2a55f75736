package kr.co.dalnoria.player.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import handler.ItemClickHandler

/**
 * Shows category pairs. The row equal to selectedItem, with both strings matching, is marked
 * selected.
 */
class CategorySetupAdapter(
    private val selectedItem: Pair<String, String>?,
    private val items: List<Pair<String, String>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the most recently inflated row. Each holder keeps its own binding.
     */
    private lateinit var binding: ImageTextBinding
    var categoryClickListener: OnCategoryClickListener? = null

    fun interface OnCategoryClickListener {
        fun onCategoryClick(item: Pair<String, String>)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        // The listener is copied at bind time, so a listener set later reaches a row only when
        // that row is rebound.
        holder.categoryClickListener = categoryClickListener
        holder.binding.apply {
            // Selection is recomputed on every bind, so a toggle made in onItemClick is lost when
            // the row is rebound.
            isSelected = items[position] == selectedItem
            categoryVH = holder
            categoryItem = items[position]
            // Applies the new values immediately, so a recycled row never shows its old item.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        this.binding = ImageTextBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(this.binding)
    }

    inner class CategoryViewHolder
    constructor(val binding: ImageTextBinding)
        : RecyclerView.ViewHolder(binding.root), ItemClickHandler
    {
        var categoryClickListener : OnCategoryClickListener? = null

        // Does nothing until categoryItem is bound. The listener is called before the selection
        // flips, and the flip happens even when there is no listener.
        override fun onItemClick() {
            binding.categoryItem?.let {
                categoryClickListener?.let { listener ->
                    bindingAdapterPosition
                    listener.onCategoryClick(it)
                }
                binding.isSelected = !binding.isSelected
            }
        }
    }
}
