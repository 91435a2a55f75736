/*
 * Shows a list of labelled categories in a RecyclerView, with each row bound through data binding
 * and able to show a checked state. Selection is 1-based: selectedItem pairs a label with position
 * plus one, and a click reports position plus one to the listener. items and selectedItem must be
 * assigned before the list is laid out, or the lateinit access throws.
 */
package kr.co.dalnoria.player.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogItemBinding
import kr.co.dalnoria.player.R

class MessageCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<Pair<String, Int>>
    lateinit var binding: DialogItemBinding
    lateinit var selectedItem: Pair<String, Int?>
    var listener: OnPositionSelectedListener? = null

    interface OnPositionSelectedListener {
        fun onPositionSelected(position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_message_category_setup, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).apply {
            val item = items[position]
            val binding = binding
            // The adapter's listener is copied into each holder on bind, so a listener set later
            // reaches a row only once that row is rebound.
            val listener = this@MessageCategoryAdapter.listener
            val selected = selectedItem
            // The check state is only updated when a position is selected.
            if (selected.second != null) {
                // Example: selectedItem ("Music", 3) checks only the row at adapter position 2,
                // and only if its label is "Music".
                binding.setChecked(item.first == selected.first && bindingAdapterPosition == selected.second!! - 1)
            }
            binding.optionMap = item
            binding.dialogBindable = this
            this.listener = listener
            binding.executePendingBindings()
        }
    }

    inner class CategoryViewHolder(val binding: DialogItemBinding) : RecyclerView.ViewHolder(binding.root),
        OnItemClickListener {
        var listener: OnPositionSelectedListener? = null

        override fun onItemClicked() {
            listener?.onPositionSelected(bindingAdapterPosition + 1)
            // Toggles the row locally; selectedItem is not changed here.
            binding.setChecked(!binding.checked)
        }
    }

    interface OnItemClickListener {
        fun onItemClicked()
    }
}
