/*
 * Hosts the video player layout: the fragment only inflates FragmentVideoPlayerBinding with
 * NonViewModel, and its initView and initData hooks are empty.
 */
package com.sollano.shortdrama.ui.videoplayer

import com.sollano.shortdrama.databinding.FragmentVideoPlayerBinding
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.base.NonViewModel

class VideoPlayerFragment :
    BaseFragment<FragmentVideoPlayerBinding, NonViewModel>() {

    override fun initViewBinding(): FragmentVideoPlayerBinding {
        return FragmentVideoPlayerBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {
    }

}
