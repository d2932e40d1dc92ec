/*
 * Holds the game's user-facing strings as two-element arrays, index 0 in Vietnamese and index 1 in
 * English, and the shown callers read index 0. SmsHandler builds its dialogs from these. It uses
 * noticeTitle with sendingSms before each send, noticeTitle with rewardNotice and startLabel when
 * a game is offered, and errorTitle with invalidSms and okLabel when an incoming message fails to
 * parse.
 */
package unnamed;

public final class Messages {
    public static int offset = 0;
    /**
     * A single string rather than a pair, so it has no English counterpart.
     */
    public static String introText = "Chọn đúng vạch lực màu đỏ để đá ông Noel vào ống khói. ";
    /**
     * Every array below keeps the same order, Vietnamese first, so a caller can switch language by
     * changing the index alone.
     */
    public static final String[] audioPrompt = {"Bạn muốn bật âm thanh không ??", "Do you want to start audio ??"};
    public static final String[] selectLabel = {"Chọn", "Select"};
    public static final String[] exitLabel = {"Thoát", "Exit"};
    public static final String[] okLabel = {"OK", "OK"};
    public static final String[] noLabel = {"Không", "No"};
    public static final String[] noticeTitle = {"Chú ý", "Notice"};
    public static final String[] quitPrompt = {"Bạn có muốn thoát khỏi trò chơi?", "Do you want to quit?"};
    public static final String[] networkError = {"Mạng di động đang có vấn đề hoặc quá tải, vui lòng thử lại sau", "There'r some problem when transfering SMS, please try again later!"};
    public static final String[] errorTitle = {"Có lỗi", "Error"};
    public static final String[] invalidSms = {"Tin sai cú pháp", "SMS data is invalid"};
    /**
     * Shown as the body of the notice dialog that each send method raises before handing the SMS
     * to Network.
     */
    public static final String[] sendingSms = {"Đang gửi tin nhắn SMS", "Sending SMS"};
    public static final String[] sentWaitReply = {"Đã gửi tin thành công, đang chờ phản hồi từ hệ thống để bắt đầu chơi", "Sent SMS success, now waiting for reply form server"};
    public static final String[] confirmSent = {"Đã gửi tin cập nhật kết quả thành công, sẽ có tin nhắn từ hệ thống gửi về cho bạn", "Confirm the result success, you will receive some SMS form server"};
    public static final String[] cannotSend = {"Không thể gửi tin SMS", "Can not send SMS"};
    /**
     * SmsHandler appends a space and the reward value after this text, so the sentence is written
     * to end just before the reward.
     */
    public static final String[] rewardNotice = {"Nếu chiến thắng trong lượt chơi này, phần thưởng của bạn sẽ là:", "A game has started by server with reward:"};
    /**
     * Label of the button whose action starts the level announced with rewardNotice.
     */
    public static final String[] startLabel = {"Bắt đầu", "Start"};
    public static final String[] challengeLabel = {"Thử thách", "Challenge"};
    public static final String[] trainingLabel = {"Luyện tập", "Training"};
    public static final String[] aboutLabel = {"Thông tin", "About"};
    public static final String[] chatLabel = {"Chat Ola", "Ola Chat"};
    public static final String[] moreGamesLabel = {"Game khác", "More Games"};
    public static final String[] suppliedBy = {"Game được cung cấp bởi Blue Harbor Studio", "This game was supplied by Blue Harbor Studio"};
    public static final String[] messengerLabel = {"Chat Ola", "Ola Messenger"};
    public static final String[] chatDescription = {"Chat trên điện thoại di động với chi phí cực thấp, kết nối Yahoo, chia sẽ hình ảnh trực tiếp, từ điển trực tuyến...", "Chat on mobile and PC with instant messages, instant pictures, instant dictionary..."};
    public static final String[] downloadLabel = {"Tải về", "Download"};
    public static final String[] cancelLabel = {"Trở lại", "Cancel"};
    public static final String[] continueLabel = {"Tiếp tục", "Kết thúc"};

    static {
        // Texts built here are not referenced anywhere
        String[] congratulationsText = {"Bạn chơi thật tuyệt, vui lòng gửi tin nhắn cập nhật kết quả đến hệ thống để lấy", "Verry good, please send a confirm result SMS to get"};
        String[] congratulationsTitle = {"Chúc mừng", "Congratulation"};
    }
}
