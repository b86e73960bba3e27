// Stand-in for the real-person verification SDK (not served): the local file and remote path of one upload.
package app.net.request;

public class ImageUploadParams {
    public String type;
    public String filePath;
    public String uploadPath;

    public void setType(String type) { this.type = type; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setUploadPath(String uploadPath) { this.uploadPath = uploadPath; }
}
